package app.request

// A request for the bytes at a URL
class FetchRequest(val url: String)
