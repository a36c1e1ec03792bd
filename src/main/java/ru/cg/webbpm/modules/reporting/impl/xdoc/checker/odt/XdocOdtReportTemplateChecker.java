/*
 * Spring component accepting templates whose path ends in ".odt", letter case ignored, weighted
 * 1.0 like the DOCX checker.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc.checker.odt;

import org.springframework.stereotype.Component;

import ru.cg.webbpm.modules.reporting.impl.xdoc.checker.BaseXdocReportTemplateChecker;

/**
 * Checker of templates in the ODT format.
 */
@Component
public class XdocOdtReportTemplateChecker extends BaseXdocReportTemplateChecker {

	public XdocOdtReportTemplateChecker() {
		super("odt");
	}
}
