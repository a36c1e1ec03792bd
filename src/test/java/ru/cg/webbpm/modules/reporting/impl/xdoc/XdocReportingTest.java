/*
 * Starts one Spring context over the xdoc package for all tests and picks the single
 * ReportingServiceProvider bean whose accept takes a given path. generate reads a template from
 * src/test/resources and has that provider's service merge fixed customer and amount values into
 * it. It returns either page 1 text of a PDF or one named entry of the zipped DOCX or ODT output.
 * The tests check provider choice by extension and case, and merging for each template and output
 * pair. They also check that the other template type's format is refused, and that a non-document
 * fails with a readable error wrapping an IOException.
 */
package ru.cg.webbpm.modules.reporting.impl.xdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.impl.xdoc.exception.XdocRuntimeReportingException;
import ru.cg.webbpm.modules.reporting.impl.xdoc.service.docx.XdocDocxReportingService;
import ru.cg.webbpm.modules.reporting.impl.xdoc.service.odt.XdocOdtReportingService;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;
import ru.cg.webbpm.modules.reporting.runtime.api.provider.ReportingServiceProvider;

public class XdocReportingTest {

	private static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void startContext() {
		context = new AnnotationConfigApplicationContext("ru.cg.webbpm.modules.reporting.impl.xdoc");
	}

	@AfterClass
	public static void closeContext() {
		context.close();
	}

	/**
	 * Asks every provider bean; the list may be empty or hold several, which provider() rejects.
	 */
	private static List<ReportingServiceProvider> accepting(ReportTemplate template) {
		return context.getBeansOfType(ReportingServiceProvider.class).values().stream()
				.filter(provider -> provider.accept(template)).collect(Collectors.toList());
	}

	private static ReportingServiceProvider provider(String path) {
		// The template has no content because it serves only to pick a provider by its path.
		List<ReportingServiceProvider> providers = accepting(new ReportTemplate(path, new byte[0]));
		// Fails the test when no provider, or more than one, claims the path.
		assertEquals(1, providers.size());
		return providers.get(0);
	}

	private static ReportTemplate template(String name) throws IOException {
		return new ReportTemplate(name, Files.readAllBytes(Paths.get("src/test/resources", name)));
	}

	/**
	 * entry names the zip entry to read and is ignored for PDF, where callers pass null.
	 */
	private static String generate(String name, OutputFormat format, String entry) throws Exception {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("customer", "Acme Ltd");
		parameters.put("amount", "1250");
		ReportTemplate template = template(name);
		// The null is the datasource JNDI name, so only the two parameters feed the report.
		byte[] report = provider(name).getService().generate(template, format, parameters, null);
		if (format == OutputFormat.PDF) {
			// Only the first page is extracted, so both merged lines must land on page 1.
			return new PdfTextExtractor(new PdfReader(report)).getTextFromPage(1);
		}
		// DOCX and ODT output are zip archives; entries are scanned in order until the name
		// matches.
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(report))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
				if (e.getName().equals(entry)) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					// Copies the current entry until read signals its end with -1.
					for (int n; (n = zip.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
					}
					return out.toString("UTF-8");
				}
			}
		}
		// Reached when the archive lacks the entry, for example content.xml asked of a DOCX.
		throw new AssertionError(entry + " is not in the report");
	}

	private static void assertMerged(String text) {
		// The produced text is the failure message, so a failed merge shows what came out; both
		// "Customer: Acme Ltd" and "Amount: 1250" must appear.
		assertTrue(text, text.contains("Customer: Acme Ltd") && text.contains("Amount: 1250"));
	}

	@Test
	public void providerIsPickedByTemplateExtension() {
		// An upper-case name and a folder prefix must still pick exactly one provider each, while
		// a .txt path must pick none.
		ReportingServiceProvider docx = provider("CONTRACT.docx");
		assertEquals("docx", docx.getTemplateExtension());
		assertTrue(docx.getService() instanceof XdocDocxReportingService);
		ReportingServiceProvider odt = provider("reports/contract.ODT");
		assertEquals("odt", odt.getTemplateExtension());
		assertTrue(odt.getService() instanceof XdocOdtReportingService);
		assertTrue(accepting(new ReportTemplate("notes.txt", new byte[0])).isEmpty());
	}

	@Test
	public void docxToDocx() throws Exception {
		assertMerged(generate("contract.docx", OutputFormat.DOCX, "word/document.xml"));
	}

	@Test
	public void docxToPdf() throws Exception {
		assertMerged(generate("contract.docx", OutputFormat.PDF, null));
	}

	@Test
	public void odtToOdt() throws Exception {
		assertMerged(generate("contract.odt", OutputFormat.ODT, "content.xml"));
	}

	@Test
	public void odtToPdf() throws Exception {
		assertMerged(generate("contract.odt", OutputFormat.PDF, null));
	}

	@Test
	public void outputFormatOfAnotherTemplateTypeIsRefused() throws Exception {
		// The service must throw before any zip reading, and its message must name both the
		// requested and the template format.
		String docx = assertThrows(XdocRuntimeReportingException.class,
				() -> generate("contract.docx", OutputFormat.ODT, null)).getMessage();
		assertTrue(docx, docx.contains("ODT") && docx.contains("DOCX"));
		String odt = assertThrows(XdocRuntimeReportingException.class,
				() -> generate("contract.odt", OutputFormat.DOCX, null)).getMessage();
		assertTrue(odt, odt.contains("DOCX") && odt.contains("ODT"));
	}

	@Test
	public void templateThatIsNoDocumentFailsWithReadableError() {
		// These bytes are no zip archive, so the service fails while reading the template.
		ReportTemplate template = new ReportTemplate("broken.docx", "not a document".getBytes());
		XdocRuntimeReportingException ex = assertThrows(XdocRuntimeReportingException.class,
				() -> provider(template.getTemplatePath()).getService().generate(template, OutputFormat.DOCX, new HashMap<>(), null));
		// The error must name the template path and the requested format, and keep the IOException
		// as its cause.
		assertTrue(ex.getMessage(), ex.getMessage().contains("broken.docx") && ex.getMessage().contains("DOCX"));
		assertTrue(String.valueOf(ex.getCause()), ex.getCause() instanceof IOException);
	}
}
