package template

import app.talsavio.audio.AudioTemplateService

/**
 * The audio template data source that the application's component builds over its RPC service.
 */
class TemplateRepository(@JvmField val service: AudioTemplateService) : TemplateSource
