/*
 * Holds one lazily created repository over the shared web service and passes footer requests
 * straight through, returning the service's LiveData unchanged.
 */
package com.valmefen.mcbt.data.footer

class FooterRepository (private val webService: FooterWebService) {
    fun getFooterData(baseUrl: String) = webService.getFooterData(baseUrl)

    companion object {
        @Volatile
        private var instance: FooterRepository? = null
        fun getInstance(): FooterRepository{
            return when (val temp = instance) {
                null -> {
                    synchronized(this) {
                        // The null recheck inside the lock makes sure racing threads build only
                        // one instance.
                        instance ?: FooterRepository(FooterWebService.getInstance()).also { instance = it }
                    }
                }
                else -> temp
            }
        }
    }
}
