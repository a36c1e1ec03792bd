// Stands in for the reporting platform's API.
package ru.cg.webbpm.modules.reporting.runtime.api.service;

import java.util.Map;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;

/**
 * Generates a report from a template.
 */
public interface ReportingService {

	byte[] generate(ReportTemplate reportTemplate, OutputFormat outputFormat, Map<String, Object> parameters, String datasourceJndiName);
}
