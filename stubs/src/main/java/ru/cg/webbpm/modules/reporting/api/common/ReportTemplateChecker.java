// Stands in for the reporting platform's API.
package ru.cg.webbpm.modules.reporting.api.common;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;

/**
 * Tells whether a template is of the type it checks, and with what weight.
 */
public interface ReportTemplateChecker {

	String getTemplateExtension();

	boolean accept(ReportTemplate reportTemplate);

	double weight();
}
