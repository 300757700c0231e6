package app.fetch

import app.request.FetchRequest
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads a request's URL off the caller's thread and returns its bytes
class FetchService {
    suspend fun load(request: FetchRequest): ByteArray = withContext(Dispatchers.IO) { URL(request.url).readBytes() }
}
