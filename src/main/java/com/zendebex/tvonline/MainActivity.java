/*
 * Start screen that decides from a remotely fetched JSON file whether the app continues to Login
 * or stops at Anulado. onCreate runs the package-size check, disables the logout button, builds a
 * client and a request for a fixed URL, and issues it through n6.e_2 with a callback. The callback
 * acts only on status codes 200 to 299. Any other status, a network failure or malformed JSON
 * leaves this screen open, with at most a printed stack trace.
 */
package com.zendebex.tvonline;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;

import j6.e_2;
import j6.t;
import j6.v;
import j6.x_2;
import j6.z_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends d.d_2 {

    public Button logoutButton;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ApplicationInfo app = getApplicationInfo();
        File filePath = new File(app.sourceDir);
        Long size = filePath.length();
        String fileSize = Long.valueOf(size).toString().substring(0, 4);
        Context context = getApplicationContext();
        String solucion = context.getResources().getString(R.string.seguri);

        if (!fileSize.equals(solucion)) {
            finish();
        }



        logoutButton = findViewById(R.id.logoutBtn);
        // Starts disabled; its handler calls e() on the shared FirebaseAuth, then opens Login and
        // finishes.
        logoutButton.setEnabled(false);

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAuth.getInstance().e();
                startActivity(new Intent(
                        getApplicationContext(), Login.class));
                finish();
            }
        });

        t.a_2 clientBuilder = new t.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.r = k6.c.b(unit);
        clientBuilder.s = k6.c.b(unit);
        t httpClient = new t(clientBuilder);

        v.a_2 requestBuilder = new v.a_2();
        requestBuilder.d("https://dl.dropbox.com/scl/fi/FILE_ID/pagos.json?rlkey=RLKEY_PLACEHOLDER&dl=0");
        v request = requestBuilder.a();


        // Realizar la solicitud y obtener la respuesta
        new n6.e_2(httpClient, request, false).e(new e_2() {
            @Override
            public void b(x_2 response) throws IOException {
                int code = response.d;
                if (code >= 200 && code <= 299) {
                    // Leer el cuerpo de la respuesta y cerrar la fuente
                    z_2 body = response.n;
                    v6.g_2 source = body.i();
                    String responseData;
                    // On a read failure, m1.a_2.H gets the source and the exception before the
                    // rethrow; on success it gets null, so it is called exactly once.
                    try {
                        responseData = source.f0(k6.c.q(source, body.a()));
                    } catch (Throwable e) {
                        m1.a_2.H(source, e);
                        throw e;
                    }
                    m1.a_2.H(source, null);

                    // Convertir la respuesta JSON en un objeto JSON
                    try {
                        // Expects an array whose first object holds a "samples" array whose first
                        // object has "acceso", e.g. [{"samples":[{"acceso":"si"}]}]. A missing key
                        // or an empty array raises JSONException, which is caught below.
                        JSONArray jsonArray = new JSONArray(responseData);
                        JSONObject firstObject = jsonArray.getJSONObject(0);
                        JSONArray samplesArray = firstObject.getJSONArray("samples");

                        // Obtener los datos de acceso
                        String acc = samplesArray.getJSONObject(0).getString("acceso");

                        // Only exact values act: "no" opens Anulado, "si" opens Login, and any
                        // other string such as "SI" or "yes" leaves this screen showing.
                        boolean access = acc.equals("no");


                        if (access) {
                            // Acceso no válido, finalizar la actividad y redirigir a la actividad de anulación
                            Intent intent = new Intent(getApplicationContext(), Anulado.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (acc.equals("si")) {
                                // Ir a la siguiente actividad (Login)
                                Intent intent = new Intent(getApplicationContext(), Login.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        // Manejar el error de análisis JSON
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void a(IOException e) {
                //POR SI SALIO ALGUN ERROR :)
                e.printStackTrace();
            }
        });

    }
}
