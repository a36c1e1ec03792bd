/*
 * Chooses how a DOCX template's output is produced: DOCX is written as-is, PDF is converted via
 * the XWPF converter, and any other format, for example ODT, raises the unsupported-format
 * exception naming DOCX as the template format.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc.service.docx;

import fr.opensagres.xdocreport.converter.ConverterTypeTo;
import fr.opensagres.xdocreport.converter.ConverterTypeVia;
import fr.opensagres.xdocreport.converter.Options;

import org.springframework.stereotype.Component;

import ru.cg.webbpm.modules.reporting.impl.xdoc.service.BaseXdocReportingService;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;

/**
 * Сервис генерации отчета для шаблонов в формате DOCX.
 *
 */
@Component
public class XdocDocxReportingService extends BaseXdocReportingService {

	@Override
	protected Options getConversionOptions(OutputFormat outputFormat) {
		switch (outputFormat) {
		case DOCX:
			return null;// Без конвертации
		case PDF:
			return Options.getTo(ConverterTypeTo.PDF).via(ConverterTypeVia.XWPF);// Конвертация в ПДФ
		default: throw createUnsupportedOutputFormatException("DOCX", outputFormat);
		}
	}
}
