package org.acra.sender;

/**
 * Stand-in for a type of the crash reporter's modified build (the served ACRA 5.11.3 has none):
 * the plugin type of the sender factories that keep crash reports in files, under which
 * app.crash.SenderFactories registers its file sender factory. Its senders are made as any
 * ReportSenderFactory's are.
 */
public interface FileSenderFactory extends ReportSenderFactory {
}
