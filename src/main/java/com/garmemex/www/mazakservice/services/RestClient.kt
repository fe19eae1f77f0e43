package com.garmemex.www.mazakservice.services

import com.garmemex.www.mazakservice.uitility.ConstantValue

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The RxJava client of the report service, on the same base URL and Gson converter as
 * ConstantValue.getRetrofit().
 */
class RestClient {

    val apiService: ApiServices = ConstantValue.getRetrofit().newBuilder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ApiServices::class.java)

    /**
     * Prepared observables kept per response class, only for callers that ask to cache them.
     */
    private val apiObservables = HashMap<Class<*>, Observable<*>>()

    /**
     * Runs the request on an I/O thread and answers on the main thread. With useCache a prepared
     * observable kept for the class is reused; with cacheObservable a new one is cached and kept.
     */
    fun getPreparedObservable(unPreparedObservable: Observable<*>, clazz: Class<*>, cacheObservable: Boolean, useCache: Boolean): Observable<*> {
        if (useCache) {
            apiObservables[clazz]?.let { return it }
        }
        var preparedObservable: Observable<*> = unPreparedObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        if (cacheObservable) {
            preparedObservable = preparedObservable.cache()
            apiObservables[clazz] = preparedObservable
        }
        return preparedObservable
    }
}
