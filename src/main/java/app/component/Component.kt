package app.component

/** Marks an object as a component: ChatUtils.castToType casts it to the type asked for. */
interface Component
