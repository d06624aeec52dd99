/*
 * Writes an XML element to a file as UTF-8, with declaration.
 */
package com.minevel.sforce.ci.xml

import scala.xml.{Elem, XML}

trait XmlWriter {

  def writeXml(filePath: String, elem: Elem) = XML.save(filePath, elem, "UTF-8", xmlDecl = true)

}
