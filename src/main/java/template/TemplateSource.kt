package template

/**
 * The audio template source that the application's component hands out.
 */
interface TemplateSource
