package network

/** The settings screen's name for api.ApiCallback. */
typealias ApiCallback<T> = api.ApiCallback<T>
