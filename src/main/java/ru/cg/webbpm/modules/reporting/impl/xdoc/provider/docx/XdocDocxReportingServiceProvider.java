/*
 * Registers the DOCX variant of the XDocReport backend as a ReportingServiceProvider: extension,
 * acceptance and weight are all answered by the injected DOCX template checker, while getService
 * hands out the DOCX reporting service, so both qualified beans must resolve for this provider to
 * work.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc.provider.docx;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

import ru.cg.webbpm.modules.reporting.api.common.ReportTemplateChecker;
import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.provider.ReportingServiceProvider;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;

/**
 * Провайдер сервиса, генерирующего отчеты и шаблонам в формате DOCX
 *
 */
@Component
@SuppressWarnings("unused")
public class XdocDocxReportingServiceProvider implements ReportingServiceProvider {

	@Autowired
	@Qualifier("xdocDocxReportingService")
	private ReportingService reportingService;

	@Autowired
	@Qualifier("xdocDocxReportTemplateChecker")
	private ReportTemplateChecker templateChecker;

	@Override
	public String getTemplateExtension() {
		return templateChecker.getTemplateExtension();
	}

	@Override
	public boolean accept(ReportTemplate reportTemplate) {
		return templateChecker.accept(reportTemplate);
	}

	/**
	 * The weight is exactly what the checker reports; this class adds no adjustment of its own.
	 */
	@Override
	public double weight() {
		return templateChecker.weight();
	}

	@Override
	public ReportingService getService() {
		return reportingService;
	}
}
