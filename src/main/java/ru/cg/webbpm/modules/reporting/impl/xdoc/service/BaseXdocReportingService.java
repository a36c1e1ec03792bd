/*
 * Fills an XDocReport template with caller parameters through Freemarker and returns the result as
 * bytes, in the template's own format or converted. generate asks the subclass for conversion
 * options, loads the template from its stored bytes, attaches fields metadata, then processes or
 * converts into an in-memory stream.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc.service;

import fr.opensagres.xdocreport.converter.Options;
import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.impl.xdoc.exception.XdocRuntimeReportingException;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;
import ru.cg.webbpm.modules.reporting.runtime.api.exception.ReportingException;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;

/**
 * Сервис для поддержки механизма генерации отчетов на основе шаблонов на базе XDocReport Framework.<br/>
 *
 */
public abstract class BaseXdocReportingService implements ReportingService {


	@Override
	public byte[] generate(ReportTemplate reportTemplate, OutputFormat outputFormat, Map<String, Object> parameters, String datasourceJndiName) {
		try {
			// Resolved before loading so an unsupported format fails first; subclasses throw an
			// unchecked exception here, which the catch below does not take and so does not rewrap
			// as a generating error.
			Options conversionOptions = getConversionOptions(outputFormat);
			IXDocReport template = loadTemplate(reportTemplate);

			template.setFieldsMetadata(createTemplateFieldsMetadata(parameters));

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Null options mean no conversion: DOCX output from a DOCX template goes through
			// process, while PDF goes through convert.
			if (conversionOptions == null) {
				template.process(parameters, out);
			} else {
				template.convert(parameters, conversionOptions, out);
			}

			return out.toByteArray();
		} catch (XDocReportException | IOException ex) {
			// Library and I/O failures are wrapped with the template path and output format as
			// message arguments.
			throw new XdocRuntimeReportingException("reporting.xdoc.generating.error",
					ex, reportTemplate.getTemplatePath(), outputFormat);
		}
	}

	protected IXDocReport loadTemplate(ReportTemplate reportTemplate) throws IOException, XDocReportException {
		InputStream is = new ByteArrayInputStream(reportTemplate.getTemplateContent());
		return XDocReportRegistry.getRegistry().loadReport(is, TemplateEngineKind.Freemarker);
	}

	protected FieldsMetadata createTemplateFieldsMetadata(Map<String, Object> parameters) {
		return new FieldsMetadata();
	}

	/**
	 * Contract: null for output in the template's own format, Options for a conversion, or a
	 * thrown exception for unsupported formats.
	 */
	protected abstract Options getConversionOptions(OutputFormat outputFormat);

	protected ReportingException createUnsupportedOutputFormatException(String templateFormat, OutputFormat outputFormat) {
		return new XdocRuntimeReportingException("reporting.xdoc.unsupported.output.format", outputFormat, templateFormat);
	}
}
