package android.content.pm;

parcelable PackageStats;
