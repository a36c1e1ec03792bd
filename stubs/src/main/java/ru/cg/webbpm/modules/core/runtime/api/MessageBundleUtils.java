// Stands in for the reporting platform's API.
package ru.cg.webbpm.modules.core.runtime.api;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * Makes message accessors over resource bundles.
 */
public final class MessageBundleUtils {

	private MessageBundleUtils() {
	}

	public static MessageSourceAccessor createAccessor(String basename) {
		ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
		messageSource.setBasename(basename);
		return new MessageSourceAccessor(messageSource);
	}
}
