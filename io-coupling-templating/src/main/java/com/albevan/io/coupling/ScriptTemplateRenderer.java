package com.albevan.io.coupling;

import com.albevan.templating.ScriptRendererException;

import java.io.StringWriter;
import java.text.MessageFormat;

import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;
import org.thymeleaf.templateresolver.ClassLoaderTemplateResolver;

/**
 * This class is used to process the coupling script file based on Thymeleaf {@see https://www.thymeleaf.org/}.
 * You do not normally need to touch this if you do not add some other variables to the template other than the MODEL variable.
 *
 */
public class ScriptTemplateRenderer
{
    /**
     * Templates read the rendered object under this name, so renaming it would break every
     * template that refers to it.
     */
    private static final String SCRIPT_MODEL_VARIABLE_NAME = "model";
    private static final String TEMPLATE_MODE = "TEXT";
    private static final String ONE_CARRIAGE_RETURNS = "\n";
    private static final String TWO_CARRIAGE_RETURNS = "\n\n";
    private static final String BLANK_STRING = "";
    private static final String EXCEPTION_MESSAGE = "There was an error during the rendering of the template: {0}";
    private final TemplateEngine _engine = new TemplateEngine();
    /**
     * Every call reuses this one context, and each render replaces the model variable before
     * processing.
     */
    private final Context _context = new Context();

    public ScriptTemplateRenderer()
    {
        ClassLoaderTemplateResolver templateResolver = new ClassLoaderTemplateResolver();
        // TEXT mode processes templates as plain text, not as HTML or XML markup.
        templateResolver.setTemplateMode(TEMPLATE_MODE);
        _engine.setTemplateResolver(templateResolver);
    }

    /**
     * This method renders the Template and returns a String.
     *
     * @param templatePath The path to the template.
     * @param dto          The Data Transfer Object that will be used as the SCRIPT_MODEL_VARIABLE_NAME for the Thymeleaf template engine.
     * @return A String with the contents of the rendered template.
     * @throws ScriptRendererException If the template could not be rendered.
     */
    public String renderTemplate(String templatePath, Object dto) throws ScriptRendererException
    {
        try
        {
            StringWriter stringWriter = new StringWriter();
            _context.setVariable(SCRIPT_MODEL_VARIABLE_NAME, dto);
            _engine.process(templatePath, _context, stringWriter);
            return removeBlankLines(stringWriter.toString());
        }
        catch (Exception ex)
        {
            // The message holds the caught exception's cause, not the exception itself, and reads
            // "null" when there is no cause.
            throw new ScriptRendererException(MessageFormat.format(EXCEPTION_MESSAGE, ex.getCause()));
        }
    }

    /**
     * This method removes multiple carriage returns at the beginning of a String and it removes carriage returns
     * inside the the String to ensure there is only one per lines.
     *
     * @param script The string to remove the carriage returns.
     * @return The script String without the extra carriage returns.
     */
    private String removeBlankLines(String script)
    {
        // replaceFirst takes a regular expression, and "\n" matches a newline, so this strips
        // leading newlines one at a time.
        while (script.startsWith(ONE_CARRIAGE_RETURNS))
        {
            script = script.replaceFirst(ONE_CARRIAGE_RETURNS, BLANK_STRING);
        }

        // One replace pass is not enough: "a\n\n\nb" becomes "a\n\nb", so the loop repeats until
        // no blank line remains. A single trailing newline is kept.
        while (script.contains(TWO_CARRIAGE_RETURNS))
        {
            script = script.replace(TWO_CARRIAGE_RETURNS, ONE_CARRIAGE_RETURNS);
        }
        return script;
    }
}
