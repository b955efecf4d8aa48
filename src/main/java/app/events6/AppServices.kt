/*
 * Declares the services this entry point exposes, with a companion holder that resolves the
 * implementation once from the app context.
 */
package app.events6

import app.call.flow2.CallRequest

import appcontext.AppContext.context as appContext

import app.inject.EntryPoints

import repository.FakeCallRepository

import app.repo.LiveRepository.MelraRaApi

import scene.SceneRepository

import app.session.Session as SessionProvider

interface AppServices  {

    val profiles: MelraRaApi
    val orders: CallRequest
    val session: SessionProvider
    val payments: FakeCallRepository
    val devices: SceneRepository

    companion object {
        /**
         * Looks up the entry point on appContext directly rather than through the service
         * locator's application.
         */
        val holder: AppServices by lazy {
            EntryPoints.get(appContext, AppServices::class.java) as AppServices
        }
    }
}
