// Stand-in for Firebase's qualified component key (Qualified: an annotation plus a type, such as
// "the blocking executor"); the SDK is not served here.
package components;

import java.lang.annotation.Annotation;

public final class QualifiedKey<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public QualifiedKey(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    // Used as a map key by the registry, so two keys naming the same pair are one key.
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey<?> key = (QualifiedKey<?>) other;
        return qualifier.equals(key.qualifier) && type.equals(key.type);
    }

    @Override
    public int hashCode() {
        return 31 * qualifier.hashCode() + type.hashCode();
    }
}
