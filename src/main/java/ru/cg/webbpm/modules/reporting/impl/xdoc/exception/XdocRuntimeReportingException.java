/*
 * Signals failures while building reports from XDocReport templates; every constructor hands the
 * parent ReportingException a message code plus one shared accessor over the xdoc i18n bundle, so
 * codes such as reporting.xdoc.generating.error resolve against that bundle.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc.exception;

import org.springframework.context.support.MessageSourceAccessor;

import ru.cg.webbpm.modules.core.runtime.api.MessageBundleUtils;
import ru.cg.webbpm.modules.reporting.runtime.api.exception.ReportingException;

/**
 * Базовый класс исключений, генерируемых при обвалах процессов генерации отчетов на основе шаблонов
 * на базе XDocReport.
 *
 */
public class XdocRuntimeReportingException extends ReportingException {

	/** Accessor источника текстовок для локализации сообщений */
	private static final MessageSourceAccessor DEFAULT_MESSAGE_SOURCE =
			MessageBundleUtils.createAccessor("ru/cg/webbpm/modules/reporting/impl/xdoc/i18n/messages");

	public XdocRuntimeReportingException(String messageCode) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE);
	}

	/**
	 * A Throwable passed as the second argument selects the cause constructor below instead, since
	 * Java tries non-varargs overloads before varargs ones.
	 */
	public XdocRuntimeReportingException(String messageCode, Object... messageArgs) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE, messageArgs);
	}

	public XdocRuntimeReportingException(String messageCode, Throwable cause) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE, cause);
	}

	public XdocRuntimeReportingException(String messageCode, Throwable cause, Object... messageArgs) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE, cause, messageArgs);
	}
}
