// Stands in for the reporting platform's API.
package ru.cg.webbpm.modules.reporting.runtime.api.provider;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;

/**
 * Hands out the reporting service for the templates it accepts.
 */
public interface ReportingServiceProvider {

	String getTemplateExtension();

	boolean accept(ReportTemplate reportTemplate);

	double weight();

	ReportingService getService();
}
