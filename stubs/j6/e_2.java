// Stand-in for OkHttp's callback.
package j6;

import java.io.IOException;

public interface e_2 {
    void a(IOException e);

    void b(x_2 response) throws IOException;
}
