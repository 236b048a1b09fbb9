package api

/** The main screen's name for the backend service. */
typealias UserApi = ApiClient
