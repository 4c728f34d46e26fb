// Stand-in for DatabaseReference: q3.f_2 under its public names.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.Path;

public class DatabaseReference extends q3.f_2 {
    public final Path path;
    public final q3.h_2 repo;

    public DatabaseReference(q3.h_2 repo, Path path) {
        super(repo, path);
        this.path = path;
        this.repo = repo;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(repo, new Path(i(child).b.segments));
    }

    public Task<Void> setValue(Object value) {
        return k(value);
    }
}
