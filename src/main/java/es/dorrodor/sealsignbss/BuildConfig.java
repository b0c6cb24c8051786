package es.dorrodor.sealsignbss;

public final class BuildConfig {
}
