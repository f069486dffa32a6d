/*
 * Empty package-private class that declares no fields, methods or annotations.
 */
package com.peldato.imagedatacollector;

class ImageDataApplication_ComponentTreeDeps {
}
