// Stands in for the reporting platform's API.
package ru.cg.webbpm.modules.reporting.runtime.api.exception;

import org.springframework.context.support.MessageSourceAccessor;

/**
 * A reporting failure whose message is its code resolved through the accessor.
 */
public class ReportingException extends RuntimeException {

	public ReportingException(String messageCode, MessageSourceAccessor messageSource) {
		this(messageCode, messageSource, (Throwable) null);
	}

	public ReportingException(String messageCode, MessageSourceAccessor messageSource, Object... messageArgs) {
		this(messageCode, messageSource, null, messageArgs);
	}

	public ReportingException(String messageCode, MessageSourceAccessor messageSource, Throwable cause) {
		this(messageCode, messageSource, cause, new Object[0]);
	}

	public ReportingException(String messageCode, MessageSourceAccessor messageSource, Throwable cause, Object... messageArgs) {
		super(messageSource.getMessage(messageCode, messageArgs), cause);
	}
}
