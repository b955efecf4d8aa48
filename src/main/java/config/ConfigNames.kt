package config

/** Names of the app's config sets; DranoTixDialog reads the default one before it picks its content. */
object ConfigNames {
    const val defaultName = "default"
}
