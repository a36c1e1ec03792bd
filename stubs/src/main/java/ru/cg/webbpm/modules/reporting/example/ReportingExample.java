// Stands in for the reporting platform: starts the module, picks a provider and writes the report.
package ru.cg.webbpm.modules.reporting.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;
import ru.cg.webbpm.modules.reporting.runtime.api.provider.ReportingServiceProvider;

/**
 * Usage: {@code <template file> <output format: DOCX, ODT or PDF> <output file> [name=value ...]}
 */
public class ReportingExample {

	public static void main(String[] args) throws Exception {
		Path templateFile = Paths.get(args[0]);
		ReportTemplate template = new ReportTemplate(templateFile.toString(), Files.readAllBytes(templateFile));
		Map<String, Object> parameters = new HashMap<>();
		for (int i = 3; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			parameters.put(pair[0], pair[1]);
		}
		try (AnnotationConfigApplicationContext context =
				new AnnotationConfigApplicationContext("ru.cg.webbpm.modules.reporting.impl.xdoc")) {
			Optional<ReportingServiceProvider> provider = context.getBeansOfType(ReportingServiceProvider.class).values()
					.stream().filter(p -> p.accept(template)).max(Comparator.comparingDouble(ReportingServiceProvider::weight));
			if (!provider.isPresent()) {
				System.err.println("No reporting service accepts " + templateFile);
				System.exit(1);
			}
			byte[] report = provider.get().getService().generate(template, OutputFormat.valueOf(args[1]), parameters, null);
			Files.write(Paths.get(args[2]), report);
		}
	}
}
