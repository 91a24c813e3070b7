// Stand-in for the Firebase Database client's internal Path (compile-only: the unnamed database pieces pass it on).
package com.google.firebase.database.core;

public class Path {
}
