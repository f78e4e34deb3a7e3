/*
 * Declares what a type descriptor exposes: its supertypes, parameters, member and declaration
 * scopes, whether it is inline, and a refine step that returns another descriptor.
 */
package app.types;

import descriptors.DeclarationScope;
import descriptors.TypeParameter;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.g_2;
import scopes.MemberScope;
import typemodel.TypeDescriptorMarker;

public interface TypeDescriptor extends TypeDescriptorMarker {
  Collection<TypeRef> getSupertypes();

  TypeDescriptor refine(g_2 kotlinTypeRefiner);

  DeclarationScope getDeclarationScope();

  boolean isInline();

  List<TypeParameter> getParameters();

  MemberScope getMemberScope();
}
