package app.fetch

// Where fetch blocks get their data: the service that loads requests
class FetchSource(val service: FetchService)
