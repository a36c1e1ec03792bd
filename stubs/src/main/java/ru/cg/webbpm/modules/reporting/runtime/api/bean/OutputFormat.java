// Stands in for the reporting platform's API.
package ru.cg.webbpm.modules.reporting.runtime.api.bean;

/**
 * Format of a generated report.
 */
public enum OutputFormat {
	DOCX, ODT, PDF
}
