// Stand-in for AndEngine's TMX extension TMXLoader (AndEngine is served by no registry): parses a
// TMX map asset: each layer, sized by the map and tile size, and the object groups, with their
// properties.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture manager and vertex buffer object manager are ignored because no tilesets or tile
	 * textures are loaded, whereas AndEngine's loader uses them for both.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final int tileWidth = intOf(map, "tilewidth");
			final int tileHeight = intOf(map, "tileheight");
			final TMXTiledMap tmxTiledMap = new TMXTiledMap();
			for (final Element layer : children(map, "layer")) {
				// Only the layer's name and pixel size are kept; the tile data and tilesets that
				// AndEngine reads into each layer are skipped.
				tmxTiledMap.getTMXLayers().add(new TMXLayer(layer.getAttribute("name"), intOf(layer, "width") * tileWidth,
						intOf(layer, "height") * tileHeight));
			}
			for (final Element group : children(map, "objectgroup")) {
				final TMXObjectGroup tmxObjectGroup = new TMXObjectGroup(group.getAttribute("name"));
				for (final Element property : properties(group)) {
					tmxObjectGroup.getTMXObjectGroupProperties().add(
							new TMXObjectGroupProperty(property.getAttribute("name"), property.getAttribute("value")));
				}
				for (final Element object : children(group, "object")) {
					final TMXObject tmxObject = new TMXObject(intOf(object, "x"), intOf(object, "y"), intOf(object, "width"),
							intOf(object, "height"));
					for (final Element property : properties(object)) {
						tmxObject.getTMXObjectProperties().add(
								new TMXObjectProperty(property.getAttribute("name"), property.getAttribute("value")));
					}
					tmxObjectGroup.getTMXObjects().add(tmxObject);
				}
				tmxTiledMap.getTMXObjectGroups().add(tmxObjectGroup);
			}
			return tmxTiledMap;
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
	}

	/** A missing attribute counts as 0; map coordinates may be written with decimals. */
	private static int intOf(final Element pElement, final String pAttribute) {
		final String value = pElement.getAttribute(pAttribute);
		return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
	}

	private static Iterable<Element> properties(final Element pElement) {
		final List<Element> properties = children(pElement, "properties");
		return properties.isEmpty() ? properties : children(properties.get(0), "property");
	}

	private static List<Element> children(final Element pElement, final String pTagName) {
		final ArrayList<Element> children = new ArrayList<>();
		final NodeList nodes = pElement.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			final Node node = nodes.item(i);
			if (node instanceof Element && node.getNodeName().equals(pTagName)) {
				children.add((Element) node);
			}
		}
		return children;
	}
}
