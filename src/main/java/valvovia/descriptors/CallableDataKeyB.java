package valvovia.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

// Marker key for user data attached to callable descriptors.
public final class CallableDataKeyB implements CallableDescriptor.UserDataKey {}
