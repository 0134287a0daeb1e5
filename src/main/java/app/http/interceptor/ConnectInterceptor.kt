/*
 * Attaches a fresh exchange to the call and passes the request on. Under the call's lock it checks
 * that the call still accepts exchanges and has no body open. It then gets a codec on a healthy
 * connection from the exchange finder, stores the Exchange on the call, marks both bodies open,
 * and proceeds on a chain copy that carries it.
 */
package app.http.interceptor

import app.http.chain.RealInterceptorChain
import net.jalvovia.call.Interceptor
import net.jalvovia.call.Response
import java.io.IOException

/**
 * This is the interceptor that opens the connection to the target server and
 * executes subsequent interceptors.
 */
object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val call = realChain.call
        synchronized(call) {
            check(call.acceptingExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }
        val exchangeFinder = call.exchangeFinder!!
        val client = call.client
        val codec = try {
            // The fourth argument is true for any method but GET, for example POST.
            exchangeFinder.findHealthyConnection(
                realChain.connectTimeout,
                client.pingInterval,
                realChain.request.method != "GET",
                realChain.readTimeout,
                realChain.writeTimeout,
            ).newCodec(client, realChain)
        } catch (e: RouteException) {
            // A RouteException is recorded by its last cause and rethrown as is, while any other
            // IOException is wrapped in one.
            exchangeFinder.trackFailure(e.lastException)
            throw e
        } catch (e: IOException) {
            exchangeFinder.trackFailure(e)
            throw RouteException(e)
        }
        val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        synchronized(call) {
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // This is checked after the exchange is attached, so a canceled call fails here before
        // later interceptors run.
        if (call.canceled) {
            throw IOException("Canceled")
        }
        val connectedChain = realChain.copy(exchange = exchange)
        return connectedChain.proceed(realChain.request)
    }
}
