/*
 * Holds five on/off network switches, each false until set. The nested Builder gathers values
 * through chained setters, and build copies them into a new NetworkConfig. The fields are internal
 * var, so code outside this module cannot read or change them once built.
 */
package com.valmefen.library.network.config

class NetworkConfig{
    internal var isEnabledLogging =false
    internal var isEnabledSystemChecking = false
    internal var isEnabledStetho = false
    internal var isEnabledLoggingLineBreak = false
    internal var isEnabledCookieJar = false

    override fun toString(): String {
        return "NetworkConfig(" +
                "isEnabledLogging=$isEnabledLogging"+
                ", isEnabledSystemChecking=$isEnabledSystemChecking"+
                ", isEnabledStetho=$isEnabledStetho"+
                ", isEnabledLoggingLineBreak=$isEnabledLoggingLineBreak"+
                ", isEnabledCookieJar=$isEnabledCookieJar)"
    }

    /**
     * Each setter returns this same Builder so calls can chain. Nothing is validated, and a later
     * call for the same flag overwrites the earlier one.
     */
    class Builder {

        private var loggingEnabled =false
        private var systemCheckingEnabled =false
        private var stethoEnabled =false
        private var loggingLineBreakEnabled =false
        private var cookieJarEnabled =false

        fun isEnabledLogging(enable: Boolean):Builder {
            loggingEnabled = enable
            return this
        }

        fun isEnabledSystemChecking(enable: Boolean):Builder {
            systemCheckingEnabled = enable
            return this
        }

        fun isEnabledStetho(enable: Boolean):Builder {
            stethoEnabled = enable
            return this
        }

        fun isEnabledLoggingLineBreak(enable: Boolean):Builder {
            loggingLineBreakEnabled = enable
            return this
        }

        fun isEnabledCookieJar(enable: Boolean):Builder {
            cookieJarEnabled = enable
            return this
        }

        /**
         * Makes a new instance on every call. One builder can produce several configs, and setter
         * calls made after build do not change configs already returned.
         */
        fun build(): NetworkConfig {
            val config = NetworkConfig()
            config.isEnabledLogging = loggingEnabled
            config.isEnabledSystemChecking = systemCheckingEnabled
            config.isEnabledStetho = stethoEnabled
            config.isEnabledLoggingLineBreak = loggingLineBreakEnabled
            config.isEnabledCookieJar = cookieJarEnabled
            return config
        }

    }
}
