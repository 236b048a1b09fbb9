package network

/** The settings screen's name for the backend service (api.ApiClient). */
typealias UserService = api.ApiClient
