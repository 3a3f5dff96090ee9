// Stand-in for Realm's configuration (see Realm.java): names the in-memory store and says whether
// the UI thread may query or write.
package io.realm;

public class RealmConfiguration {

    final String name;
    final boolean allowWritesOnUiThread;
    final boolean allowQueriesOnUiThread;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        allowQueriesOnUiThread = builder.allowQueriesOnUiThread;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;

        public Builder() {
            if (!Realm.initialized) throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            allowWritesOnUiThread = allow;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            allowQueriesOnUiThread = allow;
            return this;
        }

        /**
         * Realm's build also settles the file directory, schema version and migration, but this
         * one keeps only the name and the two UI-thread flags.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
