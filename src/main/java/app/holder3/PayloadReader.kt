package app.holder3

/** A reader of RPC payloads into text; PayloadDecoder is the one that decodes by PayloadType. */
interface PayloadReader
