/*
 * A plain holder for three public mutable references, with no logic; whoever creates it must set
 * them.
 */
package app.live.tabs;

import app.chat.compose.ChatUtils;

import app.live.service.ServiceFactory;

import app.offline.resource.OfflineResourceWorker;

public final class ServiceHolder {
   public ServiceFactory handler;
   public OfflineResourceWorker sink;
   public ChatUtils serviceLocator;
}
