package ru.cg.webbpm.modules.reporting.impl.xdoc.checker;

import java.util.Locale;

import ru.cg.webbpm.modules.reporting.api.common.ReportTemplateChecker;
import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;

/**
 * Accepts the templates whose path ends with the checker's extension, case ignored.
 */
public abstract class BaseXdocReportTemplateChecker implements ReportTemplateChecker {

	/** The same weight for every XDocReport template type */
	private static final double WEIGHT = 1.0;

	private final String templateExtension;

	protected BaseXdocReportTemplateChecker(String templateExtension) {
		this.templateExtension = templateExtension;
	}

	@Override
	public String getTemplateExtension() {
		return templateExtension;
	}

	@Override
	public boolean accept(ReportTemplate reportTemplate) {
		return reportTemplate.getTemplatePath().toLowerCase(Locale.ROOT).endsWith("." + templateExtension);
	}

	@Override
	public double weight() {
		return WEIGHT;
	}
}
