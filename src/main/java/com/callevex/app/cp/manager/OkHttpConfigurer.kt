package com.callevex.app.cp.manager

import com.readystatesoftware.chuck.ChuckInterceptor
import network.AppInterceptor
import okhttp3.OkHttpClient

object OkHttpConfigurer : ((OkHttpClient.Builder)->Unit){
    override fun invoke(builder: OkHttpClient.Builder) {
        run {
            // Application interceptors run in the order added, so AppInterceptor sees each request
            // before ChuckInterceptor does.
            builder.addInterceptor(AppInterceptor())
            val appContext = AppManager.getContext()
            builder.addInterceptor(ChuckInterceptor(appContext))
        }
    }
}
