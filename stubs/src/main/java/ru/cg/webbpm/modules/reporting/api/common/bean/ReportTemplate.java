// Stands in for the reporting platform's API.
package ru.cg.webbpm.modules.reporting.api.common.bean;

/**
 * A report template: its path and its content.
 */
public class ReportTemplate {

	private final String templatePath;

	private final byte[] templateContent;

	public ReportTemplate(String templatePath, byte[] templateContent) {
		this.templatePath = templatePath;
		this.templateContent = templateContent;
	}

	public String getTemplatePath() {
		return templatePath;
	}

	public byte[] getTemplateContent() {
		return templateContent;
	}
}
