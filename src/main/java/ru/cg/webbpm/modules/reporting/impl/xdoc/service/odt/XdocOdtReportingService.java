/*
 * Chooses how an ODT template's output is produced: ODT is written as-is, PDF is converted via the
 * ODFDOM converter, and any other format, for example DOCX, raises the unsupported-format
 * exception naming ODT as the template format.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc.service.odt;

import fr.opensagres.xdocreport.converter.ConverterTypeTo;
import fr.opensagres.xdocreport.converter.ConverterTypeVia;
import fr.opensagres.xdocreport.converter.Options;

import org.springframework.stereotype.Component;

import ru.cg.webbpm.modules.reporting.impl.xdoc.service.BaseXdocReportingService;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;

/**
 * Сервис генерации отчета для шаблонов в формате ODT.
 *
 */
@Component
public class XdocOdtReportingService extends BaseXdocReportingService {

	@Override
	protected Options getConversionOptions(OutputFormat outputFormat) {
		switch (outputFormat) {
		case ODT:
			return null;// Без конвертации
		case PDF:
			return Options.getTo(ConverterTypeTo.PDF).via(ConverterTypeVia.ODFDOM);// Конвертация в ПДФ
		default: throw createUnsupportedOutputFormatException("ODT", outputFormat);
		}
	}
}
