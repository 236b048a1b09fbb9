package api

/** The document app's backend API (base URL R.string.app_base_url), created by MyApplication. */
interface AppService
