/*
 * Writes Malayalam text as UTF-8 to a temporary file and fetches its file: URI through the fetch
 * suspend block. It then checks that the returned bytes match exactly.
 */
package app.fetch;

import static org.junit.Assert.assertArrayEquals;

import app.request.FetchRequest;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class FetchSuspendLambdaTest {
    @Test
    public void fetchBlockReturnsTheBytesAtTheUrl() throws Exception {
        File file = File.createTempFile("fetch", ".txt");
        file.deleteOnExit();
        byte[] bytes = "നമസ്കാരം".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        FetchRequest request = new FetchRequest(file.toURI().toString());
        // runBlocking runs the suspend lambda to completion on the test thread and returns its
        // result as Object, hence the cast to byte[].
        Object got = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                FetchSuspendLambdaKt.fetch(new FetchSource(new FetchService()), request));
        assertArrayEquals(bytes, (byte[]) got);
    }
}
