// Stand-in for DatabaseError: q3.b_2 under its public names.
package com.google.firebase.database;

public class DatabaseError extends q3.b_2 {
    public final String message;

    public DatabaseError(String message) {
        super(message);
        this.message = message;
    }
}
