/*
 * Spring component accepting templates whose path ends in ".docx", letter case ignored, with the
 * shared weight of 1.0.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc.checker.docx;

import org.springframework.stereotype.Component;

import ru.cg.webbpm.modules.reporting.impl.xdoc.checker.BaseXdocReportTemplateChecker;

/**
 * Checker of templates in the DOCX format.
 */
@Component
public class XdocDocxReportTemplateChecker extends BaseXdocReportTemplateChecker {

	public XdocDocxReportTemplateChecker() {
		super("docx");
	}
}
