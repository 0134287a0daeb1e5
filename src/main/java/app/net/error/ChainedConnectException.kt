package app.net.error

import java.net.ConnectException

//region ChainedConnectException - Exception that chains a proper cause and its message.
class ChainedConnectException(message: String, override val cause: Throwable?) :
    ConnectException(message)
//endregion
