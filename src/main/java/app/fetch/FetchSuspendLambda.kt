package app.fetch

import app.request.FetchRequest
import kotlinx.coroutines.CoroutineScope

// Coroutine block that loads the request through this source's service
fun FetchSource.fetch(request: FetchRequest): suspend CoroutineScope.() -> Any? = { service.load(request) }
